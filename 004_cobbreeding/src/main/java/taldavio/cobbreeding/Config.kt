/*
 * Holds the mod's settings with their starting values, read globally as Cobbreeding.config; the
 * test saves it from the config screen and reads it back with loadConfig, and the breeding toggle
 * handler checks its pasture limit.
 */
package taldavio.cobbreeding

class Config {
    var minBreedingTimeInTicks = 8000
    var maxBreedingTimeInTicks = 14000
    var eggHatchMultiplier = 1.0f
    var mirrorHerbTimeInTicks = 600
    /**
     * Copied into a new mutable map, so edits to it never change Defaults.SHINY_METHOD.
     */
    var shinyMethod: MutableMap<String, Float> = Defaults.SHINY_METHOD.toMutableMap()
    var hiddenAbilitiesEnabled = true
    var forcedAbilitiesEnabled = false
    var pastureInventorySize = 5
    var inheritedFeatures: List<String> = Defaults.INHERITED_FEATURES
    var customColors = false
    var allowHoppersToPullFromPastureBlock = true
    var eggEncryptionEnabled = true
    var dittoAndDittoRandomEgg = false
    var dittoAndDittoAllowLegendary = false
    var dittoAndDittoAllowParadox = false
    var dittoAndDittoAllowUltraBeast = false
    var dittoAndDittoAllowUndiscovered = false
    // -1 means unlimited.
    var maxNumberOfActivatedPasturePerPlayer = -1

    object Defaults {
        val SHINY_METHOD = mapOf("masuda" to 1.0f, "crystal" to 1.0f, "always" to 1.0f)
        val INHERITED_FEATURES = listOf<String>()
    }
}
