// Stand-in for Minecraft's Entity: its UUID, name, level and position.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid;
    private final Component name;
    private final Level level;

    public Entity(Level level, UUID uuid, String name) {
        this.level = level;
        this.uuid = uuid;
        this.name = Component.m_237113_(name);
    }

    public Component m_7755_() { return name; }
    public UUID m_20148_() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public Level m_9236_() { return level; }
    // Nothing moves here: every entity stands at the origin.
    public double m_20185_() { return 0; }
    public double m_20186_() { return 0; }
    public double m_20189_() { return 0; }
}
