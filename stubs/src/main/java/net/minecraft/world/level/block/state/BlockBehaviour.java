// Stand-in for Minecraft's BlockBehaviour: the properties a block is built with.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    public static class Properties {
        private MapColor mapColor;
        private float strength;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /**
         * Minecraft sets both hardness and blast resistance from this value.
         */
        public Properties m_60978_(float strength) {
            this.strength = strength;
            return this;
        }
    }
}
