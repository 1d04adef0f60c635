/*
 * Defines a closed set of ten singleton variants, which lets a when expression over ConfigVariant
 * be exhaustive without an else branch.
 */
package app.telematics.config

sealed class ConfigVariant {
    object VariantA : ConfigVariant()
    object VariantB : ConfigVariant()
    object VariantC : ConfigVariant()
    object VariantD : ConfigVariant()
    object VariantE : ConfigVariant()
    object VariantF : ConfigVariant()
    object VariantG : ConfigVariant()
    object VariantH : ConfigVariant()
    object VariantI : ConfigVariant()
    object VariantJ : ConfigVariant()
}
