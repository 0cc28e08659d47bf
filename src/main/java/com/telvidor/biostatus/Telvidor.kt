/*
 * Lists the strings of one array resource in a plain list. The open base class takes the array id,
 * and each numbered subclass fixes one, bioN for TelvidorN.
 */
package com.telvidor.biostatus

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

// The screen of one card's category: it lists the bios of its string array.
open class Telvidor(private val bios: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_telvidor)
        findViewById<ListView>(R.id.bioList).adapter = ArrayAdapter(
                this, android.R.layout.simple_list_item_1, resources.getStringArray(bios))
    }
}

/**
 * Android builds activities through a no-argument constructor, so each array gets its own subclass
 * instead of a constructor argument.
 */
class Telvidor1 : Telvidor(R.array.bio1)
class Telvidor2 : Telvidor(R.array.bio2)
class Telvidor3 : Telvidor(R.array.bio3)
class Telvidor4 : Telvidor(R.array.bio4)
class Telvidor5 : Telvidor(R.array.bio5)
class Telvidor6 : Telvidor(R.array.bio6)
class Telvidor7 : Telvidor(R.array.bio7)
class Telvidor8 : Telvidor(R.array.bio8)
class Telvidor9 : Telvidor(R.array.bio9)
class Telvidor10 : Telvidor(R.array.bio10)
class Telvidor11 : Telvidor(R.array.bio11)
