// Stand-in for Minecraft's block position and its mutable form.
package net.minecraft;

public class class_2338 {
    /**
     * Public and mutable, with no equals or hashCode, unlike Minecraft's BlockPos.
     */
    public int x;
    public int y;
    public int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10101(class_2338 pos) {
            x = pos.x;
            y = pos.y;
            z = pos.z;
            return this;
        }

        public class_2339 method_10100(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }
    }
}
