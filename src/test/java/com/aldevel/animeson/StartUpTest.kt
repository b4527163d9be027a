package com.aldevel.animeson

import org.junit.Test

class StartUpTest : AppTest() {

    @Test
    fun withoutTokenTheSplashEndsOnLogin() {
        launch()
        Ui.waitFor("Username")
    }
}
