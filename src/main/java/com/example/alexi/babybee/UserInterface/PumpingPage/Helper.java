package com.example.alexi.babybee.UserInterface.PumpingPage;

public class Helper {

    private static Helper instance = null;

    private Helper() {}

    public static Helper getInstance() {
        if(instance == null) {
            instance = new Helper();
        }
        return instance;
    }

    public static long getLeftDuration() {
        return leftDuration;
    }

    public static void setLeftDuration(long leftDuration) {
        Helper.leftDuration = leftDuration;
    }

    public static long getRightDuration() {
        return rightDuration;
    }

    public static void setRightDuration(long rightDuration) {
        Helper.rightDuration = rightDuration;
    }

    /**
     * These are static, so every caller shares them and they outlive any fragment. A timer, a
     * duration screen or a picker sets them.
     */
    private static long leftDuration;
    private static long rightDuration;

    public static void setInstance(Helper instance) {
        Helper.instance = instance;
    }
}
