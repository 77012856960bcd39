// Stand-in for Minecraft's chat text.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_54155(class_2561 text) {
        return text;
    }

    static class_2561 method_30163(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
