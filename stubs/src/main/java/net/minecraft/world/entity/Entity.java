// Stand-in for Minecraft's Entity: its UUID, name, level and position.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid;
    private final Component name;
    private final Level level;
    private double x, y, z;

    public Entity(Level level, UUID uuid, String name) {
        this.level = level;
        this.uuid = uuid;
        this.name = Component.m_237113_(name);
    }

    public Component m_7755_() { return name; }
    public UUID m_20148_() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
