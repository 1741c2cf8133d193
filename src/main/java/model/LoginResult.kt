package model

/** The phone or email a new account was made for on the login screen, once it is bound to it. */
class LoginResult(val account: String)
