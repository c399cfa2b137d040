package com.syterix.pastexampapers

object ResourceTypes {

//Expand the short resource types eg qp into the long types
fun expandResourceType(rt: String): String{
    // Unknown codes are returned unchanged, so a new type shows its short code.
    return when(rt){
        "er" -> "Examiners Reports"
        "fq" -> "FAQs"
        "gt" -> "Grade Thresholds"
        "in" -> "Inserts"
        "ir" -> "Teacher's Notes"
        "ms" -> "Marking Schemes"
        "qp" -> "Question Papers"
        "sm" -> "Specimen Marking Schemes"
        "sp" -> "Specimen Papers"
        "sy" -> "Syllabuses"
        else -> rt
    }
}

//Expand the short resource types into the singular long types
fun expandResourceTypeSingular(rt: String): String{
    // The keys must match expandResourceType. "ir" gives the same text in both forms.
    return when(rt){
        "er" -> "Examiners Report"
        "fq" -> "FAQ"
        "gt" -> "Grade Threshold"
        "in" -> "Insert"
        "ir" -> "Teacher's Notes"
        "ms" -> "Marking Scheme"
        "qp" -> "Question Paper"
        "sm" -> "Specimen Marking Scheme"
        "sp" -> "Specimen Paper"
        "sy" -> "Syllabus"
        else -> rt
    }
}
}
