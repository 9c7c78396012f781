/*
 * Subclassing TypeToken keeps UniUpgradeCenterResult's type available at runtime for gson.
 */
package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

class UniUpgradeCenterResultTypeToken : TypeToken<UniUpgradeCenterResult>() {
}
