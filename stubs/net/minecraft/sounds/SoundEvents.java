// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

/**
 * Each constant holds only its field name; Minecraft's sound events carry a registered sound
 * location.
 */
public class SoundEvents {
    public static final SoundEvent f_11705_ = new SoundEvent("f_11705_");
    public static final SoundEvent f_11983_ = new SoundEvent("f_11983_");
    public static final SoundEvent f_12090_ = new SoundEvent("f_12090_");
    public static final SoundEvent f_11736_ = new SoundEvent("f_11736_");
    public static final SoundEvent f_11852_ = new SoundEvent("f_11852_");
    public static final SoundEvent f_12557_ = new SoundEvent("f_12557_");
    public static final SoundEvent f_11862_ = new SoundEvent("f_11862_");
    public static final SoundEvent f_11988_ = new SoundEvent("f_11988_");
    public static final SoundEvent f_215750_ = new SoundEvent("f_215750_");
    public static final SoundEvent f_11887_ = new SoundEvent("f_11887_");
    public static final SoundEvent f_11738_ = new SoundEvent("f_11738_");
}
