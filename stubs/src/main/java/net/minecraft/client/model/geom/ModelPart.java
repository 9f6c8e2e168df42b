// Stand-in for Minecraft's ModelPart: a baked part with its boxes, pose, visibility and children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    /** A box from its min to its max corner, with the texture offset it is painted from. */
    public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        @Override
        public String toString() {
            return String.format("box %s,%s,%s to %s,%s,%s uv %d,%d", minX, minY, minZ, maxX, maxY, maxZ, u, v);
        }
    }

    public float x, y, z, xRot, yRot, zRot;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        x = pose.x(); y = pose.y(); z = pose.z();
        xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public List<Cube> getCubes() { return cubes; }

    public Map<String, ModelPart> getChildren() { return children; }

    /** Copies the other part's pose. */
    public void m_104315_(ModelPart other) {
        x = other.x; y = other.y; z = other.z;
        xRot = other.xRot; yRot = other.yRot; zRot = other.zRot;
    }
}
