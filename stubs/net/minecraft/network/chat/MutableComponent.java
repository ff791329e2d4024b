// Stand-in for Minecraft's MutableComponent: a text with a colour; a key resolves through the loaded lang files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String literal;
    private final String key;
    private final Object[] args;
    public ChatFormatting color;

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    @Override
    public String getString() { return key == null ? literal : String.format(LANG.getOrDefault(key, key), args); }
}
