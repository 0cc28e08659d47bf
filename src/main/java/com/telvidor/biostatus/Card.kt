package com.telvidor.biostatus

// One card of the home list: its image as "drawable://<resource id>" and its title.
class Card(val imgURL: String, val title: String)
