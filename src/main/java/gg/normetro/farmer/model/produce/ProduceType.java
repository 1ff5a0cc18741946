package gg.normetro.farmer.model.produce;

public interface ProduceType {
    ProduceSeed getType();
}
