/*
 * Builds no real screen: entries from all categories, subcategory children included, become one
 * flat list that a test can look up by translation key, edit and save.
 */
package me.shedaniel.clothconfig2.api

import java.util.function.Consumer
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/** Stand-in for Cloth Config's screen builder. Tooltips and defaults are taken but not shown: nothing is drawn here. */
class ConfigBuilder private constructor() {
    private val categories = LinkedHashMap<String, ConfigCategory>()
    private var savingRunnable = Runnable {}

    fun entryBuilder() = ConfigEntryBuilder()
    /**
     * The title and globalized settings are ignored in this stub, though Cloth Config uses them on
     * its screen.
     */
    fun setTitle(title: Component) = this
    fun setGlobalized(globalized: Boolean) = this
    fun setGlobalizedExpanded(expanded: Boolean) = this
    fun getOrCreateCategory(name: Component) = categories.getOrPut(name.key) { ConfigCategory() }
    fun setSavingRunnable(runnable: Runnable) = apply { savingRunnable = runnable }
    /**
     * The parent is dropped in this stub, unlike Cloth Config, whose screen returns to its parent
     * when closed.
     */
    fun setParentScreen(parent: Screen?) = this
    fun build() = ClothConfigScreen(categories.values.flatMap { it.entries }
        .flatMap { if (it is SubCategoryListEntry) it.children else listOf(it) }, savingRunnable)

    companion object {
        @JvmStatic fun create() = ConfigBuilder()
    }
}

class ConfigCategory {
    val entries = ArrayList<AbstractConfigListEntry<*>>()
    fun addEntry(entry: AbstractConfigListEntry<*>) = apply { entries += entry }
}

/** The built screen: saving runs every entry's save consumer, then the saving runnable. */
class ClothConfigScreen(val entries: List<AbstractConfigListEntry<*>>, private val savingRunnable: Runnable) :
    Screen(Component.empty()) {
    @Suppress("UNCHECKED_CAST")
    fun <T> entry(key: String) = entries.first { it.fieldName.key == key } as AbstractConfigListEntry<T>

    fun save() {
        entries.forEach { it.save() }
        savingRunnable.run()
    }
}

open class AbstractConfigListEntry<T>(val fieldName: Component, var value: T, private val saveConsumer: Consumer<T>?,
                                      private val requirement: Requirement?) {
    /** The user's edit, refused while the requirement is false. */
    fun edit(newValue: T) = (requirement?.check() != false).also { if (it) value = newValue }

    fun save() = saveConsumer?.accept(value)
}

class SubCategoryListEntry(name: Component, val children: List<AbstractConfigListEntry<*>>) :
    AbstractConfigListEntry<Unit>(name, Unit, null, null)

fun interface Requirement {
    fun check(): Boolean

    companion object {
        @JvmStatic fun isTrue(entry: AbstractConfigListEntry<Boolean>) = Requirement { entry.value }
    }
}

class ConfigEntryBuilder {
    fun startIntField(name: Component, value: Int) = FieldBuilder(name, value)
    fun startFloatField(name: Component, value: Float) = FieldBuilder(name, value)
    fun startBooleanToggle(name: Component, value: Boolean) = FieldBuilder(name, value)
    fun startStrList(name: Component, value: List<String>) = FieldBuilder(name, value)
    fun startSubCategory(name: Component) = SubCategoryBuilder(name)
}

class FieldBuilder<T>(private val name: Component, private val value: T) {
    private var saveConsumer: Consumer<T>? = null
    private var requirement: Requirement? = null

    fun setTooltip(vararg tooltip: Component) = this
    fun setDefaultValue(defaultValue: T) = this
    fun setSaveConsumer(consumer: Consumer<T>) = apply { saveConsumer = consumer }
    fun setRequirement(requirement: Requirement) = apply { this.requirement = requirement }
    fun build() = AbstractConfigListEntry(name, value, saveConsumer, requirement)
}

class SubCategoryBuilder(private val name: Component) : ArrayList<AbstractConfigListEntry<*>>() {
    fun setExpanded(expanded: Boolean) = this
    fun setTooltip(vararg tooltip: Component) = this
    fun build() = SubCategoryListEntry(name, toList())
}
