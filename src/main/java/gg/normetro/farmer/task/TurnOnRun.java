package gg.normetro.farmer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import net.runelite.api.GameState;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Turning on run",
        priority = 100
)
public class TurnOnRun extends Task {
    private static final int[] constants = new int[4];
    private int next = constants[0];

    static {
        TurnOnRun.initConstants();
    }

    private static void initConstants() {
        constants[0] = 10;
        constants[1] = (0x31 ^ 0x39) & ~(0x3A ^ 0x32);
        constants[2] = 5;
        constants[3] = 25;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    @Override
    public boolean run() {
        if (TurnOnRun.isNotSame(Game.getState(), GameState.LOGGED_IN)) {
            return constants[1] != 0;
        }
        if (isZero(Movement.isRunEnabled() ? 1 : 0) && TurnOnRun.isGreaterThan(Movement.getRunEnergy(), this.next)) {
            Movement.toggleRun();
            this.next = Rand.nextInt(constants[2], constants[3]);
        }
        return constants[1] != 0;
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }
}
