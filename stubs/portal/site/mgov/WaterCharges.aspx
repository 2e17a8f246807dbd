<html><head><title>Water charges</title></head>
<body>
<h1>Water charges</h1>
</body>
</html>
