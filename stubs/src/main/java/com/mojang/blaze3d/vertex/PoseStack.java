// Stand-in for Minecraft's PoseStack, reduced to the 2D translate and scale a GUI uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // Each pose maps (x, y) to (tx + sx * x, ty + sy * y).
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] pose = {0, 0, 1, 1};

    public void m_85836_() { stack.push(pose.clone()); }
    public void m_85849_() { pose = stack.pop(); }

    public void m_252880_(float x, float y, float z) {
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    public void m_85841_(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public float x(float x) { return pose[0] + pose[2] * x; }
    public float y(float y) { return pose[1] + pose[3] * y; }
    public float scale() { return pose[2]; }
}
