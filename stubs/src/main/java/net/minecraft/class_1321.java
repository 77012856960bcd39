// Stand-in for Minecraft's tameable animal.
package net.minecraft;

public class class_1321 extends class_1309 {
    private class_1309 owner;
    private boolean tamed;
    private boolean sitting;

    public class_1321(String kind) {
        super(kind);
    }

    public boolean method_6171(class_1309 entity) {
        return entity == owner;
    }

    public boolean method_6181() {
        return tamed;
    }

    public void method_6174(class_1309 owner) {
        this.owner = owner;
    }

    public boolean method_24345() {
        return sitting;
    }

    public void method_24346(boolean sitting) {
        this.sitting = sitting;
    }

    /**
     * Empty in this stub; Minecraft's sets the sitting pose.
     */
    public void method_6179(boolean sittingPose) {
    }

    public void method_6173(boolean tamed, boolean update) {
        this.tamed = tamed;
    }

    public void method_5971() {
    }
}
