<html><head><title>Property tax</title></head>
<body>
<h1>Property tax</h1>
</body>
</html>
