/*
 * Color palette stored as JSON fields of hex strings: a primary scale and a surface scale, each
 * with steps 50 through 950, plus one surface value with no step. Every field is a mutable var, so
 * callers can overwrite any shade at runtime.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ColorTheme : UTSJSONObject() {
    var primary_50: String = "#f0fdfa"
    var primary_100: String = "#ccfbf1"
    var primary_200: String = "#99f6e4"
    var primary_300: String = "#5eead4"
    var primary_400: String = "#2dd4bf"
    var primary_500: String = "#20D2D9"
    var primary_600: String = "#0d9488"
    var primary_700: String = "#0f766e"
    var primary_800: String = "#115e59"
    var primary_900: String = "#134e4a"
    var primary_950: String = "#042f2e"
    /**
     * The unsuffixed surface value is pure white, set apart from the numbered surface steps.
     */
    var surface: String = "#ffffff"
    var surface_50: String = "#fafafa"
    var surface_100: String = "#F9F9F9"
    var surface_200: String = "#e4e4e7"
    var surface_300: String = "#d4d4d8"
    var surface_400: String = "#a1a1aa"
    var surface_500: String = "#71717a"
    var surface_600: String = "#52525b"
    var surface_700: String = "#4C4C4C"
    var surface_800: String = "#343434"
    var surface_900: String = "#18181b"
    var surface_950: String = "#09090b"
}
