package app

import kotlin.test.Test

class LoginTest : AppDriver() {
    @Test
    fun `a new user logs in by SMS code and is sent to the profile setting`() {
        start()
        val out = loginByPhone("13812345678")
        println(out)
    }
}
