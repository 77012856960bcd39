// Stand-in for Minecraft's mutable text: its own content, a style and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    public final String content;
    public final List<class_2561> siblings = new ArrayList<>();
    /**
     * Style keeps only a colour here; Minecraft's also holds formatting and events.
     */
    public class_2583 style = new class_2583(null);

    public class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        String text = content;
        for (class_2561 sibling : siblings) {
            text += sibling.getString();
        }
        return text;
    }
}
