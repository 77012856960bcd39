// Stand-in for Minecraft's interaction result.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5814, field_5811;

    @Override
    public String toString() {
        return new String[] {"SUCCESS", "FAIL", "PASS"}[ordinal()];
    }
}
