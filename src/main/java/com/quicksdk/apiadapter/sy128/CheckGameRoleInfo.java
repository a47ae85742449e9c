/*
 * Holds one role in a static field shared by every caller, so the last role set stays until it is
 * replaced, and reads its server ID and role ID.
 */
package com.quicksdk.apiadapter.sy128;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 角色信息解析，供支付时取服务器ID和角色ID
 */
public class CheckGameRoleInfo {
    private static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        gameRoleInfo = roleInfo;
    }

    /**
     * Throws a NullPointerException when no role info was set.
     */
    public static String getServerID() {
        return gameRoleInfo.getServerID();
    }

    /**
     * Also throws a NullPointerException until a role has been set.
     */
    public static String getGameRoleID() {
        return gameRoleInfo.getGameRoleID();
    }
}
