/*
 * Registers the mod's sound events and keeps a name-to-RegistryObject map so game code can fetch a
 * SoundEvent by its short name. The static block queues every sound when the class is first
 * loaded. After that, getSound looks names up, and register attaches the queue to the mod bus from
 * ExampleMod's constructor.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ExampleMod.MODID);

    private static final Map<String, RegistryObject<SoundEvent>> SOUND_MAP = new HashMap<>();

    static {
        // %02d pads to two digits, so this loop yields 101 to 115; the next two loops give 201 to
        // 213 and 301 to 313.
        for (int i = 1; i <= 15; i++) {
            registerSound(String.format("1%02d", i));
        }
        for (int i = 1; i <= 13; i++) {
            registerSound(String.format("2%02d", i));
        }
        for (int i = 1; i <= 13; i++) {
            registerSound(String.format("3%02d", i));
        }

        registerSound("zhadan");
        registerSound("wangzha");
        registerSound("shunzi");
        registerSound("liandui");
        registerSound("feiji");
        registerSound("sandaiyi");
        registerSound("sandaiyidui");
        registerSound("sidaier");
        registerSound("sidailiangdui");
        registerSound("baojing1");
        registerSound("baojing2");
        registerSound("order");
        registerSound("noorder");
        registerSound("buyao1");
        registerSound("buyao2");
        registerSound("buyao3");
        registerSound("buyao4");
        registerSound("dani1");
        registerSound("dani2");
        registerSound("dani3");
        registerSound("msgchatmsg01");
        registerSound("msgchatmsg02");
        registerSound("msgchatmsg03");
        registerSound("msgchatmsg04");
        registerSound("msgchatmsg05");
        registerSound("msgchatmsg06");
        registerSound("msgchatmsg07");
        registerSound("msgchatmsg08");
        registerSound("msgchatmsg09");
        registerSound("msgchatmsg10");
        registerSound("msgchatmsg11");
        registerSound("msgchatmsg12");
    
    
        registerSound("sfx_win");
        registerSound("sfx_lose");
    }

    private static RegistryObject<SoundEvent> registerSound(String name) {
        // Each sound id is MODID:name, for example doudizhu:zhadan; the map entry is written at
        // queue time, before the SoundEvent itself exists.
        RegistryObject<SoundEvent> sound = SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(ExampleMod.MODID, name)));
        SOUND_MAP.put(name, sound);
        return sound;
    }

    /**
     * Returns null for a name that was never registered, so callers have to check for it; a known
     * name calls get(), which only works after sound registration has run.
     */
    public static SoundEvent getSound(String name) {
        if (SOUND_MAP.containsKey(name)) {
            return SOUND_MAP.get(name).get();
        }
        return null;
    }

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
