package gg.normetro.farmer.task.contract;

/**
 * Declares no members, so it adds no behaviour of its own.
 */
public class GetNewContract {

}
