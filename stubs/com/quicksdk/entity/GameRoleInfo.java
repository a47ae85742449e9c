/* Stand-in for the host framework: a small working replacement (see README). */
package com.quicksdk.entity;

/**
 * The player's role, as the host hands it to the pay adapter.
 */
public class GameRoleInfo {
    private String serverID;
    private String gameRoleID;

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }
}
