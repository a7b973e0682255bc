package taldavio.cobbreeding

import com.cobblemon.mod.common.pokemon.Pokemon

/**
 * Whether a pokemon is neutered, kept in its persistent data.
 */
object NeuterProperty {
    private const val KEY = "cobbreeding_neutered"

    fun get(pokemon: Pokemon) = pokemon.persistentData.getBoolean(KEY)

    fun applyToPokemon(pokemon: Pokemon, value: Boolean) = pokemon.persistentData.putBoolean(KEY, value)
}
