// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** Parses "namespace:path"; an id without a colon is in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
