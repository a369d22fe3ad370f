package backend;

/** The backend stand-in's calls of the app's Me screens. */
final class MeApi {

	private MeApi() {
	}

	static void register(BackendServer server) {
	}
}
