/*
 * Holds the client's view of a mask activation as three static values, written together by set and
 * reset together by clear. It answers whether the activation or its cooldown is still running by
 * comparing the stored end values with f_91073_.m_46467_(). Tooltip and HUD code read it through
 * the formatted getters.
 */
package net.zalrolia.testmod.client;

import net.minecraft.client.Minecraft;

public class ClientMaskTimer {
    /**
     * Zero means unset, and isActive and isOnCooldown treat any value at or below zero as not
     * running.
     */
    private static long endTime = 0;
    private static long cooldownEnd = 0;
    private static String maskId = "";

    public static void set(long newEndTime, long newCooldownEnd, String newMaskId) {
        endTime = newEndTime;
        cooldownEnd = newCooldownEnd;
        maskId = newMaskId;
    }

    public static void clear() {
        endTime = 0;
        cooldownEnd = 0;
        maskId = "";
    }

    public static boolean isActive() {
        if (endTime <= 0) return false;
        Minecraft mc = Minecraft.m_91087_();
        // A null f_91073_ makes this method and the remaining-time getters return false or zero
        // rather than throw.
        if (mc.f_91073_ == null) return false;
        return mc.f_91073_.m_46467_() < endTime;
    }

    public static boolean isOnCooldown() {
        if (cooldownEnd <= 0) return false;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return false;
        return mc.f_91073_.m_46467_() < cooldownEnd;
    }

    public static long getRemainingTicks() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return 0;
        return Math.max(0, endTime - mc.f_91073_.m_46467_());
    }

    public static long getCooldownRemainingTicks() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return 0;
        return Math.max(0, cooldownEnd - mc.f_91073_.m_46467_());
    }

    public static String getMaskId() {
        return maskId;
    }

    public static String getFormattedTime() {
        return format(getRemainingTicks());
    }

    public static String getFormattedCooldown() {
        return format(getCooldownRemainingTicks());
    }

    /**
     * Gives whole minutes and two-digit seconds at 20 ticks per second, truncating any remainder:
     * 1530 ticks is 76 seconds, which prints as 1:16.
     */
    private static String format(long ticks) {
        long totalSeconds = ticks / 20;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }
}
