"""Stand-in for the classroom server: answers the app's three requests (fragment/ApiUrls) from a JSON
data file. Run: python3 stubs/server.py [data.json] [port]"""
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from pathlib import Path
from urllib.parse import urlparse, parse_qs

DATA = json.loads(Path(sys.argv[1] if len(sys.argv) > 1 else Path(__file__).with_name("data.json")).read_text("utf-8"))
CLASSES = {c["id"]: c for c in DATA["classes"]}
COURSES = {c["course_id"]: c for c in DATA["courses"]}


def units(clazz, first=None, second=None):
    """first: 1 elective, 2 required; second: 0 completed, 1 uncompleted; absent: all. Empty units go."""
    result = []
    for unit in clazz["units"]:
        courses = [c for c in map(COURSES.get, unit["course"]) if (not first or c["kind"] == int(first))
                   and (not second or c["is_completed"] == 1 - int(second))]
        if courses:
            result.append({"name": unit["name"], "course": courses})
    return {"class_unit_course": result}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        path = url.path.strip("/").split("/")
        try:
            if path == ["api", "class_course_new"]:
                body = units(CLASSES[int(query.pop("class_id"))], **query)
            else:
                body = {("api", "class"): CLASSES, ("api", "course"): COURSES}[tuple(path[:2])][int(path[2])]
        except (KeyError, IndexError, ValueError, TypeError):
            return self.send_error(404)
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.end_headers()
        self.wfile.write(data)


port = int(sys.argv[2]) if len(sys.argv) > 2 else 8765
print(f"serving on http://127.0.0.1:{port}/")
HTTPServer(("127.0.0.1", port), Handler).serve_forever()
