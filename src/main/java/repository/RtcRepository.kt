package repository

/** The app's side of calls, made when Koin starts (RTCInjector): RtcListener. */
interface RtcRepository
