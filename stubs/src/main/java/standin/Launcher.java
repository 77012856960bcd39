// Stand-in for Fabric Loader's client start: applies the mods' mixins with the real Mixin, calls their entry points, starts the console.
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    /** Classes that the game loader defines itself, through Mixin; the others come from the parent. */
    private static final String[] GAME_PACKAGES = {"net.minecraft.", "com.evvario.", "net.fabricmc.", "standin.Console"};
    private static IMixinTransformer transformer;

    private record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {
    }

    public static void main(String[] args) throws Exception {
        List<Mod> mods = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(new Gson().fromJson(new String(in.readAllBytes()), Mod.class));
            }
        }
        if (transformer == null) {
            MixinBootstrap.init();
            for (Mod mod : mods) {
                // Every mixins entry must be a plain config name, and each config is added
                // whatever its side, whereas Fabric Loader also accepts objects with a config and
                // an environment field.
                for (String config : mod.mixins() != null ? mod.mixins() : List.<String>of()) {
                    Mixins.addConfiguration(config);
                }
            }
            HostMixinService service = (HostMixinService) MixinService.getService();
            service.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = service.createTransformer();
        }
        ClassLoader game = new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (List.of(GAME_PACKAGES).stream().noneMatch(name::startsWith)) {
                    return super.loadClass(name, resolve);
                }
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) {
                    return loaded;
                }
                try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (IOException | NullPointerException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        for (String[] entrypoint : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
            for (Mod mod : mods) {
                // Only class names with a public no-argument constructor work here, whereas Fabric
                // Loader also accepts adapter objects and method or field references.
                for (String name : mod.entrypoints().getOrDefault(entrypoint[0], List.of())) {
                    Object instance = game.loadClass(name).getConstructor().newInstance();
                    instance.getClass().getMethod(entrypoint[1]).invoke(instance);
                }
            }
        }
        game.loadClass("standin.Console").getMethod("run").invoke(null);
    }
}
