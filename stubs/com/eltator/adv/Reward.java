// Stand-in for the maker's ad SDK (not served by any registry): the reward of a watched video.
package com.eltator.adv;

public class Reward {

    private final boolean success;
    private final String taskId;

    public Reward(boolean success, String taskId) {
        this.success = success;
        this.taskId = taskId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTaskId() {
        return taskId;
    }
}
