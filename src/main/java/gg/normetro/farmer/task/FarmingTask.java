package gg.normetro.farmer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FarmingTask extends Task {
    private static final int[] constants = new int[2];
    protected final FarmingManager farmingManager;
    protected final Client client;
    protected final SquireFarmerConfig config;

    static {
        FarmingTask.initConstants();
    }

    private static void initConstants() {
        constants[0] = " ".length();
        constants[1] = 0;
    }

    @Inject
    public FarmingTask(FarmingManager farmingManager, SquireFarmerConfig squireFarmerConfig, Client client) {
        this.farmingManager = farmingManager;
        this.config = squireFarmerConfig;
        this.client = client;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public boolean sleeping() {
        return (isNonZero(this.farmingManager.isHerbRunning() ? 1 : 0) && !isNonZero(super.sleeping() ? 1 : 0) ? constants[1] : constants[0]) != 0;
    }
}
