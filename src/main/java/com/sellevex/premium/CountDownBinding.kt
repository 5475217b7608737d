package com.sellevex.premium

/**
 * Observable data of a [CountDown]; the panels read nothing from it yet.
 */
class CountDownBinding
