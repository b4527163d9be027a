package com.aldevel.animeson

import org.junit.Test
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2200dp")
class ThomeScratchTest : AppTest() {
    @Test fun a() { loggedIn("token-ayse", "3"); launch(); Ui.waitFor("Profile"); Ui.tap("Profile"); Ui.waitFor("My List"); Ui.tap("My List"); Ui.waitFor("Moonlit Bakery") }
    @Test fun b() { loggedIn("token-ayse", "3"); launch(); Ui.waitFor("Animeson Recommends") }
}
