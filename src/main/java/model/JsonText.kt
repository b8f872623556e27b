package model

import androidx.appcompat.R
import org.json.JSONObject

/** JSON object text of the pairs, leaving out the null values: what each section's toJson writes. */
internal fun jsonText(vararg pairs: Pair<String, Any?>): String =
    JSONObject().apply { pairs.forEach { (key, value) -> R.layout.h(this, key, value) } }.toString()
