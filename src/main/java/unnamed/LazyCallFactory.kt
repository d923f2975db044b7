package unnamed

// The component's call factory over a (lazily resolved) client.
typealias LazyCallFactory = DelegatingInterceptor
