// Stand-in for Forge's ForgeRegistry: the entries of one registry by id, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = name; }

    public void register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " registration: " + id);
    }

    public V getValue(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    /**
     * Returns the live map keyed by ResourceLocation; Forge's getEntries gives a set keyed by
     * ResourceKey.
     */
    public Map<ResourceLocation, V> getEntries() { return entries; }
}
