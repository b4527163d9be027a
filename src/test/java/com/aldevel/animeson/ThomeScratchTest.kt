package com.aldevel.animeson

import org.junit.Test

@org.robolectric.annotation.Config(qualifiers = "w360dp-h2200dp")
class ThomeScratchTest : AppTest() {
    @Test fun a() { loggedIn("token-ayse", "3"); launch(); Ui.waitFor("Animeson Recommends") }
    @Test fun b() { loggedIn("token-ayse", "3"); launch(); Ui.waitFor("Animeson Recommends") }
}
