package com.telvidor.biostatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

class CustomListAdapter(context: Context, private val resource: Int, cards: ArrayList<Card>) :
        ArrayAdapter<Card>(context, resource, cards) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is. Inflating with attachToRoot false leaves adding the
        // row to the list.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val card = getItem(position)!!
        view.findViewById<TextView>(R.id.cardTitle).text = card.title
        // The image string names a drawable by its id: "drawable://<id>".
        view.findViewById<ImageView>(R.id.cardImage)
                .setImageResource(card.imgURL.removePrefix("drawable://").toInt())
        return view
    }
}
