// Stand-in for Forge's mod loader: loads a @Mod class that META-INF/mods.toml declares, then fires
// registration and client setup on its mod bus.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load(Class<?> modClass) {
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!declaredModIds().contains(modId)) throw new IllegalStateException("No mods.toml declares the mod " + modId);
        EventBus bus = new EventBus();
        FMLJavaModLoadingContext.construct(bus, () -> {
            try {
                modClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct " + modId, e);
            }
        });
        // One RegisterEvent for each listed registry only; Forge fires one for every registry in
        // the game.
        for (ForgeRegistry<?> registry : ForgeRegistries.inOrder()) bus.post(new RegisterEvent(registry));
        // Client setup follows registration directly; Forge posts FMLCommonSetupEvent first, which
        // this never fires.
        bus.post(new FMLClientSetupEvent());
    }

    private static Set<String> declaredModIds() {
        Set<String> ids = new HashSet<>();
        try {
            Enumeration<URL> files = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (files.hasMoreElements()) {
                try (InputStream in = files.nextElement().openStream()) {
                    TomlParseResult toml = Toml.parse(in);
                    TomlArray mods = toml.getArray("mods");
                    for (int i = 0; mods != null && i < mods.size(); i++) ids.add(mods.getTable(i).getString("modId"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mods.toml", e);
        }
        return ids;
    }
}
