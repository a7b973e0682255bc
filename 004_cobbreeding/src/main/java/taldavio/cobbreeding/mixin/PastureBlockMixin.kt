/*
 * Adds the breeding flag to the pasture block's states by injecting at the end of its state
 * definition. Without it the pasture state has no such property, and the game's getValue and
 * setValue calls on it throw instead of reading or flipping breeding.
 */
package taldavio.cobbreeding.mixin

import com.cobblemon.mod.common.block.PastureBlock
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import taldavio.cobbreeding.CustomProperties

@Mixin(PastureBlock::class)
class PastureBlockMixin {
    /**
     * Gives the pasture block the breeding state.
     */
    @Inject(method = ["createBlockStateDefinition"], at = [At("TAIL")])
    fun addBreedingActivated(builder: StateDefinition.Builder<Block, BlockState>, ci: CallbackInfo) {
        builder.add(CustomProperties.BREEDING_ACTIVATED)
    }
}
