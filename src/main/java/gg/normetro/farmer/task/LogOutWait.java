package gg.normetro.farmer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;

import java.time.Instant;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.input.Keyboard;

@TaskDescriptor(name = "Waiting logged out", priority = Integer.MAX_VALUE, blocking = true, register = true)
public class LogOutWait extends Task {
    private static final int[] constants = new int[2];
    private final SquireFarmer farmer;
    private final FarmingManager farmingManager;
    private final SquireFarmerConfig config;
    private final Client client;
    private Instant logOutUntil;
    private String username;
    private String password;

    static {
        LogOutWait.initConstants();
    }

    private static void initConstants() {
        constants[0] = 0;
        constants[1] = " ".length();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    @Override
    public boolean run() {
        if (isZero(this.config.log() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (LogOutWait.isNull(this.farmer.getCurrentRunType()) && LogOutWait.isSame(this.client.getGameState(), GameState.LOGIN_SCREEN)) {
            this.client.setUsername(this.username);
            this.client.setPassword(this.password);
            return constants[1] != 0;
        }
        if (LogOutWait.isNotNull(this.farmer.getCurrentRunType()) && LogOutWait.isSame(this.client.getGameState(), GameState.LOGIN_SCREEN)) {
            if (!LogOutWait.isNotNull(this.username) || LogOutWait.isNull(this.password)) {
                return constants[0] != 0;
            }
            this.client.setUsername(this.username);
            this.client.setPassword(this.password);
            Keyboard.sendEnter();
            Keyboard.sendEnter();
            return constants[1] != 0;
        }
        this.username = this.client.getUsername();
        this.password = this.client.getPassword();
        if (LogOutWait.isNull(this.farmer.getCurrentRunType())) {
            Game.logout();
            this.doLogoutThreaded();
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    @Inject
    public LogOutWait(SquireFarmer squireFarmer, FarmingManager farmingManager, SquireFarmerConfig squireFarmerConfig, Client client) {
        this.farmer = squireFarmer;
        this.farmingManager = farmingManager;
        this.config = squireFarmerConfig;
        this.client = client;
    }

    public void onLogoutSecond() {
        if (isZero(this.farmer.shouldLogBackIn() ? 1 : 0) && LogOutWait.isSame(this.client.getGameState(), GameState.LOGIN_SCREEN)) {
            this.client.setUsername(this.username);
            this.client.setPassword(this.password);
            return;
        }
        if (isNonZero(this.farmer.shouldLogBackIn() ? 1 : 0) && LogOutWait.isSame(this.client.getGameState(), GameState.LOGIN_SCREEN)) {
            if (!LogOutWait.isNotNull(this.username) || LogOutWait.isNull(this.password)) {
                return;
            }
            this.client.setUsername(this.username);
            this.client.setPassword(this.password);
            Keyboard.sendEnter();
            Keyboard.sendEnter();
            return;
        }
    }

    private void doLogoutThreaded() {
        // Checks every two seconds while the client stays on the login screen.
        new Thread(() -> {
            do {
                try {
                    Thread.sleep(2000L);
                }
                catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
                this.onLogoutSecond();
            } while (!LogOutWait.isZero(Game.isOnLoginScreen() ? 1 : 0));
        }).start();
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
