/*
 * Builds the mod's settings screen with Cloth Config, reading starting values from
 * Cobbreeding.config and writing edits back into that same object. create reloads the config
 * first, then lays out two tabs, core and extra, each holding plain entries and collapsible
 * subcategories. A subcategory collects its entries with add and only becomes a screen entry when
 * it is built. Every entry pairs a starting value taken from config with a save consumer that
 * assigns the edited value back to the matching field, and the saving runnable then persists the
 * whole object. The Ditto-with-Ditto options after the first toggle in that group depend on that
 * toggle through requirements.
 */
package taldavio.cobbreeding.gui

import taldavio.cobbreeding.Cobbreeding
import taldavio.cobbreeding.Config
import me.shedaniel.clothconfig2.api.ConfigBuilder
import me.shedaniel.clothconfig2.api.Requirement
import net.minecraft.network.chat.Component

object ConfigGui {
    /**
     * Returns the builder rather than a finished screen, so the caller still has to build it. Each
     * call makes a fresh builder and reloads the config, so the entries start from freshly loaded
     * values every time the screen is opened.
     */
    fun create(): ConfigBuilder {
        val builder = ConfigBuilder.create()
        val entryBuilder = builder.entryBuilder()
        // Must run before config is read on the next line, because every entry below takes its
        // starting value from that object. The local val also fixes the instance that all the save
        // consumers write into.
        Cobbreeding.loadConfig()
        val config = Cobbreeding.config

        builder.setTitle(Component.translatable("cobbreeding.config_screen.title"))
        builder.setGlobalized(true)
        builder.setGlobalizedExpanded(false)

        // getOrCreateCategory returns the existing category when given the same key again, so a
        // second call with this key would add to this tab rather than create a new one.
        val core = builder.getOrCreateCategory(Component.translatable("cobbreeding.config_screen.core"))

        // Starts collapsed. Entries are attached with add, and the group only reaches the screen
        // through build further down.
        val coreTiming = entryBuilder.startSubCategory(Component.translatable("cobbreeding.config_screen.core.timing"))
            .setExpanded(false)

        // The reset button restores 8000, a literal written here rather than a value from
        // Config.Defaults. If the value is counted in game ticks at 20 per second, that is 400
        // seconds.
        val minTime = entryBuilder.startIntField(
            Component.translatable("cobbreeding.config_screen.core.timing.min"),
            config.minBreedingTimeInTicks
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.timing.min.tip")
            )
            .setDefaultValue(8000)
            .setSaveConsumer { config.minBreedingTimeInTicks = it }
            .build()
        coreTiming.add(minTime)

        // Saved independently of minTime. Reset gives 14000, which is 700 seconds at 20 ticks per
        // second.
        val maxTime = entryBuilder.startIntField(
            Component.translatable("cobbreeding.config_screen.core.timing.max"),
            config.maxBreedingTimeInTicks
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.timing.max.tip")
            )
            .setDefaultValue(14000)
            .setSaveConsumer { config.maxBreedingTimeInTicks = it }
            .build()
        coreTiming.add(maxTime)

        // A float entry that resets to 1.0 and is saved straight into config.eggHatchMultiplier.
        val eggHatch = entryBuilder.startFloatField(
            Component.translatable("cobbreeding.config_screen.core.timing.hatch_multiplier"),
            config.eggHatchMultiplier
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.timing.hatch_multiplier.tip")
            )
            .setDefaultValue(1.0f)
            .setSaveConsumer { config.eggHatchMultiplier = it }
            .build()
        coreTiming.add(eggHatch)

        // Resets to 600, which is 30 seconds at 20 ticks per second.
        val mirrorHerbTime = entryBuilder.startIntField(
            Component.translatable("cobbreeding.config_screen.core.timing.mirror_herb"),
            config.mirrorHerbTimeInTicks
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.timing.mirror_herb.tip")
            )
            .setDefaultValue(600)
            .setSaveConsumer { config.mirrorHerbTimeInTicks = it }
            .build()
        coreTiming.add(mirrorHerbTime)

        // Built after its four fields are added, as entries added after build would not appear.
        core.addEntry(coreTiming.build())

        // The two tooltip components are shown as two separate lines.
        val coreShiny = entryBuilder.startSubCategory(Component.translatable("cobbreeding.config_screen.core.shiny"))
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.shiny.tip"),
                Component.translatable("cobbreeding.config_screen.core.shiny.tip2"),
            )
            .setExpanded(false)

        // getOrPut writes the fallback into config.shinyMethod when the key is missing, so merely
        // opening the screen can add keys to that map. The fallback is the Config.Defaults value,
        // or 1.0 when that map also lacks the key. For example, if neither map holds masuda,
        // shinyMethod gains masuda mapped to 1.0 and the field shows 1.0.
        val masuda = entryBuilder.startFloatField(
            Component.translatable("cobbreeding.config_screen.core.shiny.method.masuda"),
            config.shinyMethod.getOrPut("masuda") { Config.Defaults.SHINY_METHOD["masuda"] ?: 1.0f }
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.shiny.method.masuda.tip")
            )
            .setDefaultValue(Config.Defaults.SHINY_METHOD["masuda"] ?: 1.0f)
            .setSaveConsumer { config.shinyMethod["masuda"] = it }
            .build()
        coreShiny.add(masuda)

        // Follows the same pattern keyed by crystal. The key string must match in the getOrPut,
        // the default lookup and the save consumer, or the edit lands under a different key than
        // the one shown.
        val crystal = entryBuilder.startFloatField(
            Component.translatable("cobbreeding.config_screen.core.shiny.method.crystal"),
            config.shinyMethod.getOrPut("crystal") { Config.Defaults.SHINY_METHOD["crystal"] ?: 1.0f }
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.shiny.method.crystal.tip")
            )
            .setDefaultValue(Config.Defaults.SHINY_METHOD["crystal"] ?: 1.0f)
            .setSaveConsumer { config.shinyMethod["crystal"] = it }
            .build()
        coreShiny.add(crystal)

        // Follows the same pattern keyed by always.
        val always = entryBuilder.startFloatField(
            Component.translatable("cobbreeding.config_screen.core.shiny.method.always"),
            config.shinyMethod.getOrPut("always") { Config.Defaults.SHINY_METHOD["always"] ?: 1.0f }
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.shiny.method.always.tip")
            )
            .setDefaultValue(Config.Defaults.SHINY_METHOD["always"] ?: 1.0f)
            .setSaveConsumer { config.shinyMethod["always"] = it }
            .build()
        coreShiny.add(always)

        // Built only after all three method entries have been added.
        core.addEntry(coreShiny.build())

        // A plain toggle placed directly in the core tab, outside any subcategory. Reset turns it
        // on.
        val hiddenAbilities = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.core.hidden_abilities"),
            config.hiddenAbilitiesEnabled
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.hidden_abilities.tip")
            )
            .setDefaultValue(true)
            .setSaveConsumer { config.hiddenAbilitiesEnabled = it }
            .build()
        core.addEntry(hiddenAbilities)

        val forcedAbilities = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.core.forced_abilities"),
            config.forcedAbilitiesEnabled
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.forced_abilities.tip")
            )
            .setDefaultValue(false)
            .setSaveConsumer { config.forcedAbilitiesEnabled = it }
            .build()
        core.addEntry(forcedAbilities)

        // An int entry with reset value 5. No range is set on the entry, so any int typed here
        // reaches config.pastureInventorySize on save.
        val pastureSize = entryBuilder.startIntField(
            Component.translatable("cobbreeding.config_screen.core.pasture_inventory_size"),
            config.pastureInventorySize
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.pasture_inventory_size.tip")
            )
            .setDefaultValue(5)
            .setSaveConsumer { config.pastureInventorySize = it }
            .build()
        core.addEntry(pastureSize)

        // The current list is the starting value. On save, the consumer replaces
        // config.inheritedFeatures with the edited list, and reset restores
        // Config.Defaults.INHERITED_FEATURES.
        val whitelist = entryBuilder.startStrList(
            Component.translatable("cobbreeding.config_screen.core.feature_whitelist"),
            config.inheritedFeatures
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.core.feature_whitelist.tip")
            )
            .setDefaultValue(Config.Defaults.INHERITED_FEATURES)
            .setSaveConsumer { config.inheritedFeatures = it }
            .build()
        core.addEntry(whitelist)

        // The second tab. Its entries follow the same pattern as the core ones.
        val extra = builder.getOrCreateCategory(Component.translatable("cobbreeding.config_screen.extra"))

        val customEggs = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.custom_eggs"),
            config.customColors
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.custom_eggs.tip")
            )
            .setDefaultValue(false)
            .setSaveConsumer { config.customColors = it }
            .build()
        extra.addEntry(customEggs)

        // Resets to on. The setting is only stored in config here.
        val hoppers = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.hoppers"),
            config.allowHoppersToPullFromPastureBlock
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.hoppers.tip")
            )
            .setDefaultValue(true)
            .setSaveConsumer { config.allowHoppersToPullFromPastureBlock = it }
            .build()
        extra.addEntry(hoppers)

        // Has a two-line tooltip and resets to on.
        val encryption = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.encryption"),
            config.eggEncryptionEnabled
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.encryption.tip"),
                Component.translatable("cobbreeding.config_screen.extra.encryption.tip2"),
            )
            .setDefaultValue(true)
            .setSaveConsumer { config.eggEncryptionEnabled = it }
            .build()
        extra.addEntry(encryption)

        // Unlike the two core subcategories, this one does not call setExpanded, so it uses the
        // builder's default expansion state.
        val dittoDitto = entryBuilder.startSubCategory(Component.translatable("cobbreeding.config_screen.extra.ditto_ditto"))
        // Built before the four entries below because each of their requirements holds a reference
        // to this entry. Requirement.isTrue reads the toggle's current on-screen value, so
        // flipping it affects them before anything is saved.
        val dittoDittoEnable =
            entryBuilder.startBooleanToggle(
                Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.random_egg"),
                config.dittoAndDittoRandomEgg
            )
                .setTooltip(
                    Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.random_egg.tip")
                )
                .setDefaultValue(false)
                .setSaveConsumer { config.dittoAndDittoRandomEgg = it }
                .build()
        dittoDitto.add(dittoDittoEnable)
        // Usable only while dittoDittoEnable is on. Its starting value and save target are the
        // matching config field, like the toggle above.
        val legendary = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_legendary"),
            config.dittoAndDittoAllowLegendary
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_legendary.tip")
            )
            .setRequirement(Requirement.isTrue(dittoDittoEnable))
            .setDefaultValue(false)
            .setSaveConsumer { config.dittoAndDittoAllowLegendary = it }
            .build()
        dittoDitto.add(legendary)
        // Gated by the same toggle as the legendary entry.
        val paradox = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_paradox"),
            config.dittoAndDittoAllowParadox
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_paradox.tip")
            )
            .setRequirement(Requirement.isTrue(dittoDittoEnable))
            .setDefaultValue(false)
            .setSaveConsumer { config.dittoAndDittoAllowParadox = it }
            .build()
        dittoDitto.add(paradox)
        // Gated by the same toggle.
        val ultraBeast = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_ultra_beast"),
            config.dittoAndDittoAllowUltraBeast
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_ultra_beast.tip")
            )
            .setRequirement(Requirement.isTrue(dittoDittoEnable))
            .setDefaultValue(false)
            .setSaveConsumer { config.dittoAndDittoAllowUltraBeast = it }
            .build()
        dittoDitto.add(ultraBeast)
        // The last of the four entries gated by dittoDittoEnable.
        val undiscovered = entryBuilder.startBooleanToggle(
            Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_undiscovered"),
            config.dittoAndDittoAllowUndiscovered
        )
            .setTooltip(
                Component.translatable("cobbreeding.config_screen.extra.ditto_ditto.allow_undiscovered.tip")
            )
            .setRequirement(Requirement.isTrue(dittoDittoEnable))
            .setDefaultValue(false)
            .setSaveConsumer { config.dittoAndDittoAllowUndiscovered = it }
            .build()
        dittoDitto.add(undiscovered)

        // Added to the extra tab after all five toggles have been attached.
        extra.addEntry(dittoDitto.build())

        // Cloth Config calls this after the entries' save consumers have copied edited values into
        // config, so saveConfig receives the updated object. The consumers on their own only
        // change the object in memory.
        builder.setSavingRunnable {
            Cobbreeding.saveConfig()
        }
        return builder
    }
}
