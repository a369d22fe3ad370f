package backend;

/** The backend stand-in's calls of the app's Ideas screens. */
final class IdeasApi {

	private IdeasApi() {
	}

	static void register(BackendServer server) {
	}
}
