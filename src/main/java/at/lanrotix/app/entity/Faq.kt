package at.lanrotix.app.entity

/**
 * One question and its answer from the help section. The id is the entry's key in the stored FAQ
 * file and also gives the display order.
 */
data class Faq(
    val id: Long,
    val question: String,
    val answer: String
)
