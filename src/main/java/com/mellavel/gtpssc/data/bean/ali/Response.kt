package com.mellavel.gtpssc.data.bean.ali

/** The ticket API's answer: [status] 0 with the trains in [result], or an error [msg]. */
data class Response(val status: Int?, val msg: String?, val result: TicketResult?) {
    /**
     * All fields are nullable, so a missing field parses as null rather than failing.
     */
    data class TicketResult(val start: String?, val end: String?, val date: String?, val list: List<AliTrain>?)
}
